#!/bin/bash
# Android resource/AAR step, run by Maven (antrun, phase generate-sources).
#  1. unpacks every AAR that dependency:copy-dependencies put in target/aar-files into target/aar/<group.artifact>/
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and
#     surefire see them (Maven itself never puts an AAR on a class path)
#  3. links the app's res + every AAR's res against Debian's framework-res.apk (API 29) into
#     target/robolectric/resources.ap_ (loaded by Robolectric through test_config.properties) and
#     writes R.java for the app package, every AAR's package and the extra app packages.
# usage: android-res.sh <basedir> <build-dir> <app extra packages, colon-separated>
# env:   AAPT_VERSION=2 (default; honours public.xml type 0x01 for anim) or 1 (legacy aapt)
set -euo pipefail
BASE=$1; OUT=$2; EXTRA_APP=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT_VERSION=${AAPT_VERSION:-2}
for tool in aapt aapt2 unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 1+2: AARs
mkdir -p "$OUT/aar" "$OUT/classes"
for f in "$OUT"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$OUT/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -x 'META-INF/*' -d "$OUT/classes" || { rc=$?; [ $rc -eq 1 ] || [ $rc -eq 11 ]; }  # 1: warning (empty jar), 11: -x matched nothing
    done
  fi
done

# packages whose R class must exist: every AAR's manifest package + the app's extra packages
lib_res=(); pkgs=()
for d in "$OUT"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && lib_res+=("${d}res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
[ -n "$EXTRA_APP" ] && pkgs+=(${EXTRA_APP//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$OUT/robolectric"
if [ "$AAPT_VERSION" = 1 ]; then
  res_args=(-S "$BASE/src/main/res"); for r in "${lib_res[@]}"; do res_args+=(-S "$r"); done  # first -S wins
  set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$OUT/generated-sources/r" -F "$OUT/robolectric/resources.ap_"
else
  mkdir -p "$OUT/aapt2"
  overlays=()
  for r in "${lib_res[@]}"; do                      # each library: compiled once, cached
    z="$OUT/aapt2/$(basename "$(dirname "$r")").zip"
    [ -f "$z" ] && [ "$z" -nt "$r" ] || aapt2 compile --dir "$r" -o "$z"
    overlays+=(-R "$z")
  done
  rm -f "$OUT/aapt2/app.zip"
  aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/aapt2/app.zip"
  overlays+=(-R "$OUT/aapt2/app.zip")               # later -R wins: the app overrides its libraries
  set -x
  aapt2 link --auto-add-overlay --no-version-vectors \
    -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${overlays[@]}" "${assets[@]}" \
    --java "$OUT/generated-sources/r" --extra-packages "$extra" \
    -o "$OUT/robolectric/resources.ap_"
fi
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/robolectric/AndroidManifest.xml"
