#!/usr/bin/env bash
# Helpers the Maven build calls (maven-antrun-plugin -> bash); no Android SDK needed.
#   android.sh unpack AAR_DIR UNPACK_DIR CLASSES_DIR
#       unzips each *.aar of AAR_DIR into UNPACK_DIR/<name>/ and extracts its classes.jar
#       (and libs/*.jar) into CLASSES_DIR, which Maven already has on every class path.
#   android.sh aapt MANIFEST APP_RES UNPACK_DIR FRAMEWORK_RES GEN_DIR OUT_APK [MORE_PACKAGES]
#       Debian's aapt: R.java for the app, for each AAR whose R.txt lists symbols and for
#       MORE_PACKAGES (colon-separated), and the resource APK that Robolectric loads.
set -euo pipefail

unpack() {
  local aars=$1 out=$2 classes=$3
  mkdir -p "$out" "$classes"
  shopt -s nullglob
  for aar in "$aars"/*.aar; do
    local name; name=$(basename "$aar" .aar)
    local d="$out/$name"
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$aar")
      touch "$d/.unpacked"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j")
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

run_aapt() {
  local manifest=$1 app_res=$2 unpacked=$3 framework=$4 gen=$5 out_apk=$6 more=${7:-}
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
  local res_args=(-S "$app_res") pkgs=() d p
  for d in "$unpacked"/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  [ -n "$more" ] && IFS=: read -r -a more_pkgs <<< "$more" && pkgs+=("${more_pkgs[@]}")
  local extra; extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$out_apk")"
  local assets=(); [ -d "$(dirname "$app_res")/assets" ] && assets=(-A "$(dirname "$app_res")/assets")
  aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" -I "$framework" \
    "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" -J "$gen" -F "$out_apk"
}

cmd=$1; shift
case "$cmd" in
  unpack) unpack "$@" ;;
  aapt) run_aapt "$@" ;;
  *) echo "unknown command $cmd" >&2; exit 2 ;;
esac
