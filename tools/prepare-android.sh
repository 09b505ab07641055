#!/usr/bin/env bash
# Run by Maven in generate-sources (args: framework-res.apk, build directory): jetifies the support-library AARs, unpacks every AAR's classes into
# target/classes, makes R (the app's and each AAR's) with aapt, and writes Robolectric's test_config.
set -euo pipefail
framework=$1
base=$(pwd)
t=$2
a=$t/android
mkdir -p "$t/classes" "$a/exploded" "$t/generated-sources/r"

if [ ! -f "$a/unpacked.stamp" ] || [ "$base/pom.xml" -nt "$a/unpacked.stamp" ]; then
    args=()
    for f in "$a"/support-aars/*.aar; do args+=("$f" "$a/aars/jetified-$(basename "$f")"); done
    java -cp "$a/jetifier/*" "$base/tools/Jetify.java" "${args[@]}"
    for f in "$a"/aars/*.aar; do
        d=$a/exploded/$(basename "$f" .aar)
        rm -rf "$d"; mkdir -p "$d"
        (cd "$d" && unzip -qo "$f")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$t/classes" && unzip -qo "$j"); fi
        done
    done
    touch "$a/unpacked.stamp"
fi

res=(); pkgs=()
for d in "$a"/exploded/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
{
    echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$t/resources.ap_"
    echo "android_custom_package=com.ralveno"
    if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
} > "$cfg/test_config.properties"
