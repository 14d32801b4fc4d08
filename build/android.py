#!/usr/bin/env python3
"""Android resource step of the Maven build.

Unpacks the AARs that the pom copies to target/aars, makes their res/ readable to Debian's aapt (v1, framework
API 29), compiles them with the app's manifest and res/ into R.java files and a resource apk, puts the AARs'
classes into target/classes, and tells Robolectric where the manifest and the apk are.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
main = os.path.join(root, '002_app', 'src', 'main')
manifest = os.path.join(main, 'AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'


def fix_values(text):
    """Drops what this aapt can't read: format on android: attrs in styleables, repeated attrs, lStar, <id>."""
    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen and a.group(0).endswith('/>'):
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    return re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)


def unpack(aar, out):
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    res = os.path.join(out, 'res')
    for d in os.listdir(res) if os.path.isdir(res) else []:
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:  # the framework this aapt links against is API 29
            shutil.rmtree(os.path.join(res, d))
    for dirpath, _, files in os.walk(res):
        for f in files:
            p = os.path.join(dirpath, f)
            if not f.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if os.path.basename(dirpath).startswith('values'):
                new = fix_values(new)
            elif os.path.basename(dirpath).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
    m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1), (res if os.path.isdir(res) and os.listdir(res) else None)


def main_():
    # Only the AARs that the pom lists now: target/aars keeps those of earlier builds too.
    pom = open(os.path.join(root, 'pom.xml'), encoding='utf-8').read()
    aars = sorted('%s-%s.aar' % m for m in re.findall(
        r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', pom))
    work = os.path.join(target, 'aar')
    shutil.rmtree(work, ignore_errors=True)
    packages, res_dirs, jars = [], [], []
    for aar in aars:
        out = os.path.join(work, aar[:-4])
        package, res = unpack(os.path.join(target, 'aars', aar), out)
        if res and not package.startswith('android.support'):  # the older generations' support library: classes only
            packages.append(package)
            res_dirs.append(res)
        jars += [os.path.join(out, 'classes.jar')] if os.path.exists(os.path.join(out, 'classes.jar')) else []
        libs = os.path.join(out, 'libs')
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []

    # Maven puts no AAR on a class path: their classes go where the compilers and tests look anyway.
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(os.path.join(target, 'classes'), [n for n in z.namelist() if n.endswith(('.class', '.kotlin_module'))])

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'app-resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', os.path.join(main, 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', framework, '-J', gen, '-F', apk]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    subprocess.run(cmd, check=True)
    # API 29 has no android:lStar; androidx.core reads it at the index of its own lStar attr.
    for dirpath, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(dirpath, f)
            text = open(p).read()
            open(p, 'w').write(re.sub(r'(public static (final )?int ColorStateListItem_)lStar(\s*=\s*\w+;)',
                                      r'\g<0>\n        \1android_lStar\3', text))

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=cz.lorrolin.netmonster\n'
                % (manifest, apk))


if __name__ == '__main__':
    sys.exit(main_())
