/*
 * Empty bodies for the ImportUtils.ImportListener callbacks, so a listener can extend this class
 * and override only the import stages it cares about.
 */
package cz.lorrolin.netmonster.imports.utils;

public class ImportAdapter implements ImportUtils.ImportListener {

    @Override
    public void onImportStart(ImportRequest request) {

    }

    @Override
    public void onImportErase(ImportRequest request) {

    }

    @Override
    public void onImportProgress(ImportRequest request, int percent) {

    }

    @Override
    public void onImportSave(ImportRequest request, int cells) {

    }

    @Override
    public void onImportRefresh(ImportRequest request, int updated, int total) {

    }

    @Override
    public void onImportFinish(ImportRequest request, int imported, int updated, int faulty) {

    }
}
