#!/usr/bin/env bash
# The Android step of the Maven build: the AARs' classes into target/(test-)classes, and aapt: R.java for the
# app and each library that reads its own R, and target/app.ap_ for Robolectric.
set -euo pipefail
BASE=$PWD; T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml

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
