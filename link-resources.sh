#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into the class path) and links src/main/res with theirs using Debian's aapt2.
# Usage: link-resources.sh <aar folder> <output folder> <classes folder>
set -euo pipefail
aars=$1 out=$2 classes=$3
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/flat" "$out/r" "$classes"
packages=com.valdelix.orderme.hms
overlays=()
for aar in "$aars"/*/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # -n: where an old support AAR repeats an androidx class, the first one unpacked (androidx) stays
      [ -f "$jar" ] && unzip -qn "$jar" -d "$classes" -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$out/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview's R is the first commit's own src/main/java/androidx/cardview/R.java
    [ "$pkg" != androidx.cardview ] && packages="$packages:$pkg"
  fi
done
rm -f "$out/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
aapt2 link --manifest "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -o "$out/resources.ap_" --java "$out/r" --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --min-sdk-version 21 --target-sdk-version 30 --extra-packages "$packages" \
  "${overlays[@]}" -R "$out/flat/app.zip" -A "$base/src/main/assets"
