#!/bin/bash
# Called by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars (their
# classes go to target/classes, as Maven puts no AAR on a class path), then runs Debian's aapt over
# the app's resources and theirs: R.java to target/generated-sources/r and the resource package,
# which Robolectric loads, to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
rm -rf target/aar-unpacked
mkdir -p target/aar-unpacked target/classes target/generated-sources/r
res=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [[ -f $dir/classes.jar ]]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [[ -d $dir/res ]]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$framework" -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
