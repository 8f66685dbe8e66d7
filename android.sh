# Unpacks the AARs; aapt makes R and target/res.apk.
set -e
t=$PWD/target p=com.template.user s=
mkdir -p $t/classes $t/r
for a in $t/dependency/*.aar; do
 d=${a%.aar}
 mkdir -p $d; (cd $d; jar xf $a; cd $t/classes; jar xf $d/classes.jar)
 [ -d $d/res ] && s="$s -S $d/res"
 p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
find $t/dependency -name 'values*.xml' -exec sed -i 's/<id /<item type="id" /' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $s -A src/main/assets \
 -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/res.apk --extra-packages $p
javac -d $t/classes $(find $t/r -name R.java)
