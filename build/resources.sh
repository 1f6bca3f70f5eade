#!/usr/bin/env bash
# AARs and resources: unpacks each AAR that Maven copied, puts its classes in the output folder
# (so that they join the compile and test class paths), compiles src/main/res and every unpacked AAR's res with Debian's aapt2, links
# them against Debian's framework-res.apk, writes R for the app and every library package, and tells
# Robolectric where the linked apk, the manifest and the assets are.
# Called by Maven (generate-sources) with the project's root as the working folder.
set -euo pipefail
target=target
aars=$target/aars
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app_package=com.velbefen.qr.biz.release
compiled=$target/res-compiled
gen=$target/generated-sources/r
rm -rf "$compiled" "$gen" "$aars"
mkdir -p "$aars" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$f" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$f")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $j ]] && (cd "$target/classes" && jar xf "$OLDPWD/$j" && rm -rf META-INF)
  done
done
mkdir -p "$compiled" "$gen" "$target/test-classes/com/android/tools"

packages=()
overlays=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [[ -n $pkg ]] && packages+=("$pkg")
  [[ -d $aar/res ]] || continue
  # core-splashscreen's values-v31 names API-31 window attributes that the API-29 framework lacks
  rm -rf "$aar/res/values-v31"
  if [[ -n $(ls -A "$aar/res") ]]; then
    aapt2 compile --dir "$aar/res" -o "$compiled/$name.zip"
    overlays+=(-R "$compiled/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$compiled/app.zip"
assets=src/main/assets
[[ -d $assets ]] || { assets=$target/assets; mkdir -p "$assets"; }

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$app_package" | paste -sd: -)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml \
  --custom-package "$app_package" --extra-packages "$extra" \
  --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 29 \
  "${overlays[@]}" -R "$compiled/app.zip" \
  -A "$assets" --java "$gen" -o "$target/resources.ap_"

root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$assets
android_custom_package=$app_package
PROPS
