#!/bin/sh
# Unpacks the AndroidX aars into target/classes, makes R and the resource apk with Debian's aapt,
# and tells Robolectric where that apk is.
set -e
t=target
rm -rf $t/aar-res
mkdir -p $t/aar-res $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=""
pkgs=""
for a in $t/aar/*.aar; do
    d=$t/aar-res/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages "${pkgs#:}" \
    -J $t/generated-sources/r -F $t/app.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=\n' "$PWD/$t/app.apk" \
    > $t/test-classes/com/android/tools/test_config.properties
