#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin (see pom.xml).
#
#   android.sh unpack JAR_TOOL CLASSES_DIR LIBS_DIR ARCHIVE_DIR
#       For every ARCHIVE_DIR/*.aar: expand classes.jar (+ libs/*.jar) into CLASSES_DIR, keep
#       AndroidManifest.xml + res/ in LIBS_DIR/<name>/.  For every *.apklib: keep
#       AndroidManifest.xml, res/ and src/ in LIBS_DIR/<name>/ (its bundled libs/*.jar are ignored).
#   android.sh aapt FRAMEWORK_RES_APK MANIFEST APP_RES ASSETS_DIR R_DIR APK_OUT LIBS_DIR
#       Debian's aapt: R.java for the app package and (--extra-packages) for every library in
#       LIBS_DIR that has resources, one id space; compiled resources + manifest + assets (if
#       ASSETS_DIR exists) -> APK_OUT (.ap_).
set -euo pipefail

cmd=${1:?command}; shift
case "$cmd" in
unpack)
  jar=$1 classes=$2 libs=$3 archives=$4
  mkdir -p "$classes" "$libs"
  shopt -s nullglob
  for f in "$archives"/*.aar "$archives"/*.apklib; do
    f=$(cd "$(dirname "$f")" && pwd)/$(basename "$f")
    name=$(basename "${f%.*}")
    dir=$libs/$name
    rm -rf "$dir"; mkdir -p "$dir"
    case "$f" in
    *.aar)
      (cd "$dir" && "$jar" xf "$f" AndroidManifest.xml res classes.jar libs)
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] || continue
        j=$(cd "$(dirname "$j")" && pwd)/$(basename "$j")
        rm -rf "$dir/.x"; mkdir "$dir/.x"
        (cd "$dir/.x" && "$jar" xf "$j")
        rm -rf "$dir/.x/META-INF"
        cp -R "$dir/.x/." "$classes/"
        rm -rf "$dir/.x"
      done ;;
    *.apklib)
      (cd "$dir" && "$jar" xf "$f" AndroidManifest.xml res src) ;;
    esac
  done ;;

aapt)
  framework=$1 manifest=$2 app_res=$3 assets=$4 r_dir=$5 apk=$6 libs=$7
  command -v aapt >/dev/null 2>&1 || { echo "android.sh: aapt not found; run: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "android.sh: $framework missing; run: apt-get install android-framework-res" >&2; exit 1; }
  res_args=(-S "$app_res")        # first -S wins on conflicts: the app overrides its libraries
  pkgs=()
  for lib in "$libs"/*/; do
    lib=${lib%/}
    [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] || { echo "android.sh: no package in $lib/AndroidManifest.xml" >&2; exit 1; }
    res_args+=(-S "$lib/res")
    pkgs+=("$pkg")
  done
  rm -rf "$r_dir"
  mkdir -p "$r_dir" "$(dirname "$apk")"   # aapt does not create them
  asset_args=()
  [ -d "$assets" ] && asset_args=(-A "$assets")
  extra=$(IFS=:; echo "${pkgs[*]-}")
  echo "aapt: extra R packages: ${extra:-none}"
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} -I "$framework" \
    ${extra:+--extra-packages "$extra"} \
    -J "$r_dir" -F "$apk"
  # the app ships its own cn.mellezo.ddyshz.Manifest (the push permission's name)
  rm -f "$r_dir/cn/mellezo/ddyshz/Manifest.java" ;;

*) echo "android.sh: unknown command $cmd" >&2; exit 2 ;;
esac
