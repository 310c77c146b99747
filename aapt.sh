#!/usr/bin/env bash
# Unpacks the androidx aars into the class folders and compiles the resources with Debian's aapt
# into target/resources.ap_ and the R classes (BUILD.md: Maven never puts an .aar on a classpath).
set -euo pipefail
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/aapt
res=() pkgs=()
for kind in main test; do
    out=$t/classes; [ $kind = test ] && out=$t/test-classes
    for aar in $t/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$t/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ $kind = main ] && [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
            sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
                "$dir"/res/values*/*.xml 2>/dev/null || true
            res+=(-S "$dir/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J $t/generated-sources/aapt --extra-packages "$extra" -F $t/resources.ap_
