#!/bin/sh
# Unpacks the AAR dependencies and makes R and the resource package with aapt (see README "Build").
set -e
base="$1"; t="${2:-$base/target}"
x="$t/aar-x"; mkdir -p "$x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=""; pkgs=""
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$x/$n"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$a" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
for a in "$t"/test-aar/*.aar; do
  [ -f "$a" ] || continue
  d="$x/test-$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$a" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$t/test-classes"
done
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk $assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.cynetor
P
