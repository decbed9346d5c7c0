#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK, no Gradle); run by exec-maven-plugin.
# $1 basedir, $2 target dir, $3 app package, $4 framework-res.apk (aapt -I).
# In: target/aar-files/*.aar (the app's AARs), target/aar-test.txt (':'-separated AARs of the tests).
# Out: AAR classes in target/classes (tests': target/test-classes), R.java for the app and for each library
# package whose classes read its own R in target/generated-sources/r, and target/app.ap_ for Robolectric.
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FRAMEWORK=$4
GEN=$T/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml

# skip when no input changed
stamp=$( { ls "$T"/aar-files; cat "$T/aar-test.txt"; echo "$PKG $FRAMEWORK";
           find "$MANIFEST" "$0" "$BASE/src/main/res" "$BASE/src/main/assets" -type f -printf '%p %T@ %s\n' | sort; } | md5sum)
if [ -f "$T/app.ap_" ] && [ "$(cat "$T/.android-build-stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "android resources up to date"; exit 0
fi

unpack_aar() { # $1 .aar, $2 class dir; sets $d to the unpacked dir
  d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d" "$2"; unzip -qo "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

res_args=(-S "$BASE/src/main/res")
pkgs=()
for aar in "$T"/aar-files/*.aar; do
  unpack_aar "$aar" "$T/classes"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # grep -c, not grep -q: with pipefail an early exit of grep kills unzip by SIGPIPE
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" || true)" -gt 0 ]; then
    pkgs+=("$p")
  fi
done
IFS=: read -r -a test_aars < "$T/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
  unpack_aar "$aar" "$T/test-classes"
done

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" -F "$T/app.ap_"
echo "$stamp" > "$T/.android-build-stamp"
