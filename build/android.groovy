// Runs at Maven's initialize phase (gmavenplus): does what the Android build would do.
// 1. Unpacks every AAR dependency and puts its classes.jar (and libs/*.jar) on the class paths.
// 2. Links into target/src each file of src/main/java that build/excluded.txt does not name.
// 3. Runs Debian's aapt on the app's res and every AAR's res: R.java for the app, for each AAR
//    package and for the packages the code imports R from; the resource package Robolectric reads.
// 4. Writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')

// 1. AARs
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def jars = []
def aarRes = []
def aarPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().each { e ->
                if (!e.directory) {
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    f.bytes = zf.getInputStream(e).bytes
                }
            }
        }
        fixValues(new File(dir, 'res'))
        stamp.text = ''
    }
    def classJars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    classJars.findAll { it.exists() }.eachWithIndex { f, i ->
        def j = new DefaultArtifact(a.groupId, a.artifactId + (i == 0 ? '-classes' : '-lib' + i), a.version, a.scope, 'jar', null, handler)
        j.file = f
        jars << j
    }
    if (a.scope in ['compile', 'runtime']) {
        def res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0) aarRes << res
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (manifest.exists()) aarPackages << packageOf(manifest)
    }
}
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + jars)

// aapt (Android 10) refuses <id name="x"/> in values files; <item type="id"> is the same entry
def fixValues(File res) {
    res.listFiles()?.findAll { it.name.startsWith('values') }?.each { d ->
        d.listFiles().each { f ->
            def t = f.text
            def u = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            if (u != t) f.text = u
        }
    }
}

// 2. sources
def excluded = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def srcRoot = new File(base, 'src/main/java')
def linkRoot = new File(target, 'src')
linkRoot.deleteDir()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (rel in excluded) return
    def link = new File(linkRoot, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
}
def unknown = excluded.findAll { !new File(srcRoot, it).exists() }
if (unknown) fail("build/excluded.txt names files that do not exist: " + unknown)

// 3. aapt
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def extra = (aarPackages + project.properties['r.packages'].split(/[\s,]+/).findAll { it }) as LinkedHashSet
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(base, 'src/main/res').path]
aarRes.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['--extra-packages', extra.join(':'), '-J', gen.path, '-F', apk.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) fail("aapt failed:\n" + err)
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 4. Robolectric
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=${packageOf(new File(base, 'src/main/AndroidManifest.xml'))}
"""

def packageOf(File manifest) {
    (manifest.text =~ /package="([^"]+)"/)[0][1]
}

def fail(String msg) {
    throw new org.apache.maven.plugin.MojoExecutionException(msg)
}
