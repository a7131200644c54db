#!/bin/bash
# Unpacks the AAR dependencies, puts their classes on the class path and compiles the app's and
# the libraries' resources with aapt into R.java and target/resources.ap_ (read by Robolectric).
# Usage: aapt.sh <basedir> <build dir>
set -euo pipefail
base="$1"; out="$2"
aars="$out/aars"; gen="$out/generated-sources/r"; apk="$out/resources.ap_"
mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes"

unpack() { # <aar dir> <classes dir>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    [ "$1" != "$out/aar-files" ] && [ -e "$out/aar-files/$(basename "$f")" ] && continue
    d="$aars/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$f")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' {} +
        find "$d/res" -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    fi
    stamp="$2/.aar-$(basename "$d")"
    if [ ! -e "$stamp" ] || [ "$f" -nt "$stamp" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$j" ] && (cd "$2" && jar xf "$j")
      done
      rm -rf "$2/META-INF"; touch "$stamp"
    fi
  done
}
unpack "$out/aar-files" "$out/classes"
[ -d "$out/aar-files-test" ] && unpack "$out/aar-files-test" "$out/test-classes"

# skip aapt when nothing it reads changed
if [ -f "$apk" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
     "$out/aar-files" "$base/build" -newer "$apk" 2>/dev/null | head -1)" ]; then
  exit 0
fi

res_args=(-S "$base/src/main/res"); pkgs=()
order="$base/build/aar-order.txt"
libs=$( { [ -f "$order" ] && grep -v '^#' "$order"; ls "$out/aar-files" | sed 's/\.aar$//' | sort; } | awk '!seen[$0]++')
for l in $libs; do
  d="$aars/$l"
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$apk"
