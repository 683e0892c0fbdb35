#!/usr/bin/env python3
"""Build helper for Android libraries (AARs) under Maven, which has no Android plug-in here.

  aar.py classes AAR_DIR OUT_DIR
      unzips each AAR's classes.jar and libs/*.jar into OUT_DIR (a module's target/classes).
  aar.py res AAR_DIR WORK_DIR MANIFEST APP_RES R_DIR APK
      unpacks each AAR's res/ and manifest, rewrites what Debian's aapt (v1) can't read, and runs
      aapt to make R (for the app and every AAR package) and the resource APK Robolectric loads.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars(aar_dir):
    return sorted(os.path.join(aar_dir, f) for f in os.listdir(aar_dir) if f.endswith('.aar'))


def classes(aar_dir, out):
    os.makedirs(out, exist_ok=True)
    for aar in aars(aar_dir):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            if not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                                jar.extract(entry, out)


def fix_values(text):
    # aapt1 knows <item type="id">, not <id>; it rejects a format on an android: attribute.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)

    def strip_format(m):
        return re.sub(r'\s+format="[^"]*"', '', m.group(0))
    return re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*/>', strip_format, text)


def res(aar_dir, work, manifest, app_res, r_dir, apk):
    shutil.rmtree(work, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in aars(aar_dir):
        dest = os.path.join(work, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/') or name == 'AndroidManifest.xml':
                    z.extract(name, dest)
        m = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))
    ids = set()
    for root_dir in [app_res] + res_dirs:
        for root, _, files in os.walk(root_dir):
            for f in files:
                path = os.path.join(root, f)
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
                if os.path.basename(root).startswith('values') and root_dir != app_res:
                    fixed = fix_values(text)
                    if fixed != text:
                        open(path, 'w', encoding='utf-8').write(fixed)
    # aapt1 rejects @id/x before its @+id/x: declare every id up front.
    ids_dir = os.path.join(work, 'ids', 'values')
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    os.makedirs(r_dir, exist_ok=True)
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(packages),
           '-S', app_res, '-S', os.path.dirname(ids_dir)]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    {'classes': classes, 'res': res}[sys.argv[1]](*sys.argv[2:])
