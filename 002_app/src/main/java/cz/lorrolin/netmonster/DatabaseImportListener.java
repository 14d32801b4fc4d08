package cz.lorrolin.netmonster;

/*
 *  Firstly, there are values 0..max entries => current position in file and max entries
 *  Then -1..-3 as data manipulation (compiling data)
 *  -1 // file is closed, everything is loaded and verified
 *  -2 // processing data, initialized status for -3
 *  -3 // finished
 *  and -4 => on error, -5 on invalid dataformat
 */

public interface DatabaseImportListener {
	/**
	 * curpos and max carry progress, or both hold one negative status code.
	 */
	void onFileReading(int curpos, int max);
}
