#!/bin/sh
# Android glue for the Maven build, run by exec-maven-plugin in generate-sources.
# usage: android.sh <basedir> <target-dir> <jar-tool> <framework-res.apk>
#  1. unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}/
#  2. its classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test)
#  3. a test manifest: the app's plus the <application> children of the test-only AARs' manifests
#     (ui-test-manifest declares androidx.activity.ComponentActivity, which createComposeRule() starts)
#  4. Debian's aapt (v1) compiles that manifest, src/main/res and every AAR's res/ against
#     framework-res.apk (API 29): R.java for the app and for each AAR package with a non-empty R.txt,
#     and resources.ap_ (Robolectric reads activities from the manifest inside it)
#  5. com/android/tools/test_config.properties tells Robolectric the manifest, resources and package
#  6. target/build-src: the sources that the build compiles, src/main/java and stubs/ less the files
#     that build-excludes.txt lists (one path a line, relative to the project root)
set -eu
BASE=$1 TARGET=$2 JAR=$3 FRAMEWORK=$4
rm -rf "$TARGET/build-src" && mkdir -p "$TARGET/build-src"
(cd "$BASE" && find src/main/java stubs -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort \
  | grep -vxF -f build-excludes.txt | tar -cf - -T - | tar -xf - -C "$TARGET/build-src")
MANIFEST=$BASE/src/main/AndroidManifest.xml
RDIR=$TARGET/generated-sources/r OUT=$TARGET/android
set -- -S "$BASE/src/main/res"
PKGS=""
for scope in main test; do
  if [ $scope = main ]; then CLASSES=$TARGET/classes; else CLASSES=$TARGET/test-classes; fi
  mkdir -p "$CLASSES"
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d" && (cd "$d" && "$JAR" xf "$aar")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$CLASSES" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF); fi
      done
      if [ -d "$d/res" ]; then
        # aapt v1 knows neither aapt2's <id name=".."/> nor the API 31 attribute android:lStar
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
          -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
      fi
      touch "$d/.done"
    fi
    [ -d "$d/res" ] && set -- "$@" -S "$d/res"
    if [ -s "$d/R.txt" ]; then
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
mkdir -p "$RDIR" "$OUT/manifest" "$TARGET/test-classes/com/android/tools"
{
  sed -n '1,/<\/application>/p' "$MANIFEST" | sed '$d'
  for m in "$TARGET"/aar/test/*/AndroidManifest.xml; do
    [ -f "$m" ] && awk '/<application[^>]*\/>/{next} /<application/{f=1; next} /<\/application>/{f=0} f' "$m"
  done
  sed -n '/<\/application>/,$p' "$MANIFEST"
} > "$OUT/manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$OUT/manifest/AndroidManifest.xml" "$@" -I "$FRAMEWORK" \
  -J "$RDIR" -F "$OUT/resources.ap_" ${PKGS:+--extra-packages "${PKGS#:}"}
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$OUT/manifest/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
P
