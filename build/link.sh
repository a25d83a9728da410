#!/usr/bin/env bash
# Run by Maven (generate-sources), from the project's root, after the AARs are copied into target/aar-files:
#  1. unpacks them into target/aar and puts each AAR's classes on the class path (target/classes), with
#     the classes of the AARs in target/aar-files-classes-only, whose resources are not linked;
#  2. links the manifest and resources with Debian's aapt into target/resources.ap_, writing R for the app,
#     for each AAR's package and for the other packages whose R the code names;
#  3. lays target/src-in-build: the files of src/main/java less those in build/not-in-build.txt;
#  4. tells Robolectric where the linked resources are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the code names, beside the app's and the libraries'. com.fentalix.inland.sdk.iad.R and
# com.fentalix.sdk.middle.R are written by hand: their numbers are pinned in res/values/public.xml.
EXTRA="com.fentalix.inland.sdk.adclub com.fentalix.inland.sdk.adcontent com.fentalix.inland.sdk.ad com.qq.e com.kwad.sdk sdk.ak.hm"

mkdir -p "$T/classes" "$T/aar" "$T/aar-classes-only" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for f in "$T"/aar-files-classes-only/*.aar; do
  [ -f "$f" ] && unzip -qo "$f" classes.jar -d "$T/aar-classes-only/$(basename "$f" .aar)"
  [ -f "$T/aar-classes-only/$(basename "$f" .aar)/classes.jar" ] && unzip -qo "$T/aar-classes-only/$(basename "$f" .aar)/classes.jar" -d "$T/classes"
done
for aar in "$T"/aar/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ] && res+=(-S "${aar}res")
  pkg=$(grep -o 'package="[^"]*"' "${aar}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  EXTRA="$EXTRA $pkg"
done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(echo $EXTRA | tr ' ' '\n' | sort -u | paste -sd:)" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

rm -rf "$T/src-in-build"
grep -v '^\s*#' build/not-in-build.txt | sed '/^\s*$/d' | sort > "$T/not-in-build.sorted"
(cd src/main/java && find . -name '*.java' | sed 's|^\./|src/main/java/|' | sort) \
  | comm -23 - "$T/not-in-build.sorted" | while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$T/src-in-build/$(dirname "$rel")"
    ln -s "$PWD/$f" "$T/src-in-build/$rel"
  done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tortelio.clean
PROPS
