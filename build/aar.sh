#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (the app's classes for javac, the test-only ones
# beside, on surefire's class path) and links the
# app's resources with every AAR's through Debian's aapt: R.java for the app and each library, and
# target/resources.ap_ for Robolectric.
set -euo pipefail
t=target
mkdir -p $t/classes $t/aar/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  into=$t/aar/test-classes
  [ -f "$t/aar/main/$name.aar" ] && into=$t/classes
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$into"
  done
  [ "$into" = $t/classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
