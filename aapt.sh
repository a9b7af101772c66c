#!/bin/bash
# Run by Maven (generate-sources). Needs target/aars.txt from maven-dependency-plugin.
# 1. unzips every AAR, puts its classes.jar (and libs/*.jar) contents into target/classes
# 2. aapt: app res + all AAR res -> R.java for the app, its second R package and every library
#    package, and the resources apk
# 3. compiles the R classes into target/classes, writes Robolectric's test_config.properties
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target GEN=$PWD/target/generated-sources/r
rm -rf "$T/aar" "$GEN"; mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES=(-S src/main/res) PKGS=(com.renbera.stlaurencecatholicschool_33689)
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$GEN" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.renbera.general
PROPS
