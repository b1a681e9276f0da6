#!/usr/bin/env bash
# Build the app's R classes and resource package with Debian's aapt (v1), and
# write Robolectric's com/android/tools/test_config.properties.
# usage: aapt-res.sh <src/main dir (manifest, res)> <module target dir> <dir holding the unpacked AARs> <app package>
#  - R for the app package  -> target/generated-sources/r-app   (kotlinc + javac)
#  - R for every library package that ships a non-empty R.txt
#                            -> target/generated-sources/r-libs  (javac only)
#    (aapt --extra-packages: same IDs as the app R, as library code expects)
#  - target/resources.ap_ : compiled manifest + resources.arsc + res/ (Robolectric reads it)
set -euo pipefail
command -v aapt >/dev/null && [ -f "${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" ] || {
  echo "aapt-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1; }
main=$(cd "$1" && pwd); mkdir -p "$2"; tgt=$(cd "$2" && pwd); aars=$(cd "$3" && pwd); pkg=$4
gen=$tgt/generated-sources/r-all
work=$tgt/aar-res
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$gen" "$work" "$tgt/generated-sources/r-app" "$tgt/generated-sources/r-libs"
mkdir -p "$gen" "$work" "$tgt/generated-sources/r-app" "$tgt/generated-sources/r-libs"

S=(-S "$main/res")
extra=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$work/$n"
    S+=(-S "$work/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
# framework-res here is API 29: references to newer framework attrs (android:lStar, API 31)
# cannot be resolved by aapt -> drop them from the library copies.
grep -rl 'android:lStar' "$work" | xargs -r sed -i '/android:lStar/d'
# aapt v1 predates the <id name="x"/> shorthand that AAPT2-built AARs use
grep -rl '<id name=' "$work" | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
# nor a forward @id/ reference in a layout (it needs @+id/), nor a format on a framework attr
# inside a styleable (constraintlayout)
grep -rl '"@id/' "$work"/*/layout* | xargs -r sed -i 's#"@id/#"@+id/#g'
grep -rl '<attr format="[^"]*" name="android:' "$work" | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'

extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${S[@]}" \
  -I "$FW" -J "$gen" --extra-packages "$extras" \
  -F "$tgt/resources.ap_"

app_dir=$(echo "$pkg" | tr . /)
mkdir -p "$tgt/generated-sources/r-app/$app_dir"
mv "$gen/$app_dir/R.java" "$tgt/generated-sources/r-app/$app_dir/"
cp -r "$gen"/. "$tgt/generated-sources/r-libs/"
rm -rf "$gen"

mkdir -p "$tgt/generated-test-resources/com/android/tools"
cat > "$tgt/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$tgt/resources.ap_
android_custom_package=$pkg
PROPS
echo "aapt: app R + ${#extra[@]} library R packages, resources.ap_ $(stat -c %s "$tgt/resources.ap_") bytes"
