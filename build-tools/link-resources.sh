#!/usr/bin/env bash
# Links the app's resources and every unpacked AAR's resources with Debian's aapt (AAPT1), writing
# R for mx.com.fahorro2 and for each library package, unpacks each AAR's classes, the resource package Robolectric loads, and
# Robolectric's test_config.properties. Called by the pom in generate-sources.
set -euo pipefail
assets="$1/src/main/assets"; [ -d "$assets" ] || assets="$1/target/assets"
base="$1"; target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"; copies="$target/aar-res"
rm -rf "$gen" "$copies"; mkdir -p "$gen" "$copies" "$target/classes" "$target/test-classes/com/android/tools" "$target/assets"
args=(); packages=()
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$file" -d "$dir"; }
done
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # Maven puts no AAR on a class path: its classes join the output folder, on every class path.
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$copies/$name"
  # AAPT1 rejects three forms that today's AARs use: rewrite the copies.
  find "$copies/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$copies/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$copies/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx mx.com.fahorro2 | sort -u | paste -sd: -)
# Assets (src/main/assets) go into the resource package, where the AssetManager reads them.
assets_arg=(); [ -d "$base/src/main/assets" ] && assets_arg=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${assets_arg[@]}" -S "$base/src/main/res" "${args[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=mx.com.fahorro2
PROPS
