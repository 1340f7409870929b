#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks the AARs that Maven copied into
# target/aar, compiles src/main/res, the AARs' res and src/main/assets with Debian's aapt into the
# resource apk that Robolectric reads, writes the library R classes, checks the committed R.java
# against the compiled table, and builds the native library for this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/generated-sources/r" "$T/lstar"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native" "$T/lstar/res/values"

res=()
pkgs=(com.pierfrancescosoffritti.androidyoutubeplayer.core.customui)
for a in "$T"/aar/main/*.aar; do
  d="$T/aar/x/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id" .../> where newer AARs write <id .../>, no format on a
    # framework attr in a styleable, and no forward @id reference in a layout
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for a in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] && continue
  unzip -p "$a" classes.jar > "$T/aar/x/test.jar"
  unzip -qo "$T/aar/x/test.jar" -d "$T/test-classes"
done

# core reads android:lStar (API 31), which Debian's framework (API 29) lacks: a second framework
# apk declares it under its public id.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$T/lstar/res/values/attrs.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -I "$FW" -F "$T/lstar/lstar.apk"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$FW" -I "$T/lstar/lstar.apk" -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1 | grep -v -e 'entry count' -e 'entryCount' || true
[ -f "$T/resources.ap_" ]
# The committed R.java stays the app's R; it must agree with the table for each resource that exists.
rm "$T/generated-sources/r/com/lorvelor/hindikidstories/R.java"
aapt dump resources "$T/resources.ap_" 2>/dev/null | sed -n 's/.*resource \(0x[0-9a-f]*\) com.lorvelor.hindikidstories:\([a-z]*\/[A-Za-z0-9_]*\):.*/\2 \1/p' | sort -u > "$T/table.txt"
awk '/static final class/ {t=$5} /public static int/ {sub(";","",$6); printf "%s/%s 0x%08x\n", t, $4, $6}' \
  src/main/java/com/lorvelor/hindikidstories/R.java | sort > "$T/rjava.txt"
bad=$(join "$T/rjava.txt" "$T/table.txt" | awk '$2 != $3')
if [ -n "$bad" ]; then echo "R.java and the resource table disagree:"; echo "$bad"; exit 1; fi

{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$T/resources.ap_"
  echo "android_custom_package=com.lorvelor.hindikidstories"
} > "$T/test-classes/com/android/tools/test_config.properties"

JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
g++ -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" src/main/cpp/native-lib.cpp -o "$T/native/libnative-lib.so"
