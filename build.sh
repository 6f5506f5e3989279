set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
for a in dependency/*.aar; do unzip -oq $a classes.jar; unzip -oq classes.jar -d classes; done
aapt p -fm -M ../src/main/AndroidManifest.xml -S ../src/main/res -I /usr/share/android-framework-res/framework-res.apk -J . -F r.ap_
javac -d classes co/robin/sawxk/R.java
cd ..
mvn test -DargLine=-Drobolectric.usePreinstrumentedJars=false
