#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): puts the AARs' classes on the class path,
# copies the build set's sources, and has Debian's aapt make R.java and the resource apk
# that Robolectric loads.  Usage: gen-r.sh BASEDIR BUILDDIR [EXTRA_LIST]
set -euo pipefail
base=$1; out=$2; extra=${3:-}
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Unpack the AARs that maven-dependency-plugin copied; their classes (classes.jar, libs/*.jar) into the output folder, which is on every class path.
mkdir -p "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for aar in "$out"/aars/*/; do
  [ -f "$aar/.unpacked" ] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes" || [ $? -eq 11 ]; }
  done
  touch "$aar/.unpacked"
done

# 2. The build set: only listed sources reach the compilers.
shopt -s nullglob; cat /dev/null "$base"/buildset/*.lst ${extra:+"$extra"} | sed 's/#.*//;s/[[:space:]]*$//' | { grep -v '^$' || true; } | sort -u > "$out/buildset.lst"
rm -rf "$out/buildset-src"; mkdir -p "$out/buildset-src"
(cd "$base/src/main/java" && xargs -r -a "$out/buildset.lst" cp --parents -t "$out/buildset-src")

# 3. R.java for the app and every library package, and the resource apk.
res=(-S "$base/src/main/res"); pkgs=()
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# 4. Where Robolectric finds the manifest and the resource apk.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorrimex.elvadex
PROPS
