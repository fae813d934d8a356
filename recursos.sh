#!/usr/bin/env bash
# Llamado por Maven (generate-sources): pone las clases de los AAR en el class path y genera R y
# target/resources.ap_ (que lee Robolectric) con el aapt de Debian.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" && mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() paquetes=()
for aar in $(cd "$t/aar/main" && find . -name '*.aar' | sort); do
    d="$t/aar-x/$(echo "$aar" | tr / _)"
    unzip -qo "$t/aar/main/$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        paquetes+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
# Los AAR de prueba de Robolectric (androidx.test:monitor, espresso-idling-resource)
for aar in $(find "$t/aar/test" -name '*.aar'); do
    unzip -p "$aar" classes.jar > "$t/aar-x/prueba.jar"
    unzip -qo "$t/aar-x/prueba.jar" -d "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${paquetes[*]}")" -F "$t/resources.ap_"
