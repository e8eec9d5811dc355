#!/usr/bin/env bash
# Paso de la compilación (lo llama Maven en generate-sources): desempaqueta las AAR que copió
# maven-dependency-plugin, genera las clases R y el apk de recursos con aapt, y dice a Robolectric
# dónde están el manifiesto y los recursos.
set -euo pipefail
cd "$(dirname "$0")"
destino=${1:-target}
aar=$destino/aar
mkdir -p "$destino/classes" "$destino/test-classes/com/android/tools" "$destino/generated-sources/r"

recursos=(-S src/main/res)
paquetes=()
for f in "$aar"/*.aar; do
    dir=${f%.aar}
    rm -rf "$dir" && unzip -q -o "$f" -d "$dir"
    # Las clases de cada AAR van a target/classes, que está en los dos class path.
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$destino/classes" -x 'META-INF/*'
    [ -d "$dir/res" ] && recursos+=(-S "$dir/res")
    paquete=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$paquete" ] && paquetes+=("$paquete")
done

extra=$(IFS=:; echo "${paquetes[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${recursos[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$destino/generated-sources/r" -F "$destino/recursos.ap_"

cat > "$destino/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$destino/recursos.ap_")
android_custom_package=com.example.administrador.rutas
EOF
