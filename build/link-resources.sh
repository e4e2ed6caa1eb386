#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths and
# links their resources with the app's own into R classes and a resource APK for Robolectric.
set -euo pipefail
T=target
rm -rf $T/aar/x $T/flat && mkdir -p $T/aar/x $T/flat $T/classes $T/test-classes $T/android $T/generated-sources/r
packages=()
links=()
for kind in main test; do
  for aar in $T/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $kind = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
    dir=$T/aar/x/$name
    unzip -qo "$aar" -d "$dir"
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      aapt2 compile --dir "$dir/res" -o $T/flat/$name.zip
      links+=(-R $T/flat/$name.zip)
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/android/resources.ap_ \
  -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${links[@]}" -R $T/flat/app.zip
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=online.weldarel.leafcashier
PROPS
