#!/usr/bin/env bash
# Unpacks the AARs and the apklib that maven-dependency-plugin copied to target/android-libs,
# puts the main AARs' classes into target/classes (compile and test class path), the test AARs'
# under target/android-test-libs, and runs Debian's aapt over the app's resources and theirs:
# target/generated-sources/r gets the R classes, target/resources.ap_ the compiled resources.
set -euo pipefail
cd "$(dirname "$0")"
libs=target/android-libs
out=target/aar
rm -rf target/generated-sources/r
mkdir -p "$out" target/apklib target/android-test-libs target/classes target/generated-sources/r
res_args=()
packages=(com.basic.framework)
for aar in "$libs"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    androidx.test*)
      [ -d "target/android-test-libs/$name" ] || { mkdir -p "target/android-test-libs/$name"
        (cd "target/android-test-libs/$name" && jar xf "$OLDPWD/$aar"); }
      continue;;
  esac
  dir="$out/$name"
  # unpacked once per target/ (mvn clean unpacks again)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && [ ! -f "target/classes/.$(basename "$dir")-$(basename "$j")" ] && (cd target/classes && jar xf "$OLDPWD/$j") && touch "target/classes/.$(basename "$dir")-$(basename "$j")"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done
rm -rf target/classes/META-INF
[ -d target/apklib/src ] || (cd target/apklib && jar xf "$OLDPWD/$libs/com.github.chrisbanes.pulltorefresh.library.apklib")
packages+=(com.handmark.pulltorefresh.library)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S target/apklib/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
