#!/usr/bin/env bash
# Joins the AARs that Maven resolved into the build: their classes go to target/classes, their
# res/ folders go with the app's own to Debian's aapt, which writes R for the app, for package
# `unnamed` and for each library. Also tells Robolectric where the resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=unnamed
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" -d "$t/aar/$n"
  if [ -f "$t/aar/$n/classes.jar" ]; then
    unzip -qo "$t/aar/$n/classes.jar" -d "$t/classes" || [ $? -eq 11 ]
  fi
  [ -d "$t/aar/$n/res" ] && res+=(-S "$t/aar/$n/res")
  if [ -s "$t/aar/$n/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.syvelix.onthilaixe
PROPS
