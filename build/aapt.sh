#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class path
# (target/classes, or target/test-classes for test-only ones), links src/main/res with their
# resources through Debian's aapt into R classes and a resources APK, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"

unpack() { # aar, class dir
  local aar=$1 out=$2 name tmp
  name=$(basename "$aar" .aar)
  tmp=$T/aar-res/$name
  rm -rf "$tmp" && mkdir -p "$tmp" && unzip -qo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$out"
  for jar in "$tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    { grep -rl '<id name=' "$tmp/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g'
    RES+=(-S "$tmp/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
  fi
}

RES=() PKGS=()
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -I "$FRAMEWORK" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ralvidor.speedvpn
EOF
