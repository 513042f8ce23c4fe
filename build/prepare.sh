#!/usr/bin/env bash
# Run by Maven (pom.xml, phase generate-sources) after the AARs are copied to target/aar:
# 1. copies src/main/java and stubs/ to target/app-src, less the first-commit files named in kept-out.txt;
# 2. puts the classes of every AAR (classes.jar and libs/*.jar) into target/classes, on the class path,
#    with the old support-library names pointed at AndroidX (build/jetify.py);
# 3. links the app's resources with those of the AARs (aapt, against Debian's framework-res.apk) into
#    target/resources.apk and R.java for the app and every library package, and tells Robolectric where
#    the APK and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/app-src" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/app-src" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

cp -r src/main/java/. "$T/app-src/"
[ -d stubs ] && cp -r stubs/. "$T/app-src/"
{ grep -v '^\s*\(#\|$\)' kept-out.txt || true; } | while read -r f; do rm -f "$T/app-src/$f"; done

res=(); pkgs=()
for a in "$T"/aar/*.aar; do
  name=$(basename "$a" .aar); d="$T/aar/$name"
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  # Kotlin finds the top-level functions of a library (viewModelScope, viewModels ...) through its .kotlin_module.
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    # aapt 10 takes no <id name=".."/> element in values, no format on a framework attribute and no
    # @id that a later line of the layout defines: write them as it reads them.
    find "$T/aar-res/$name" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|"@id/|"@+id/|g' {} +
    res+=(-S "$T/aar-res/$name")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(com.fenvanor.base com.fenvanor.gamesdk)
python3 build/jetify.py "$T/classes"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.sylenor.wxt
PROPS
