#!/usr/bin/env bash
# Unpacks every AAR, puts its classes into the class output (Maven puts no AAR on a class path),
# then links the app's resources with the libraries' (Debian's aapt) and writes R for
# com.torvalor.ov and for each library package, plus the resource package Robolectric reads.
# Usage: aapt.sh <dir of AAR files> <classes dir> <R sources dir> <resource package>
set -euo pipefail
aars=$1; classes=$2; gen=$3; apk=$4
mkdir -p "$classes" "$gen"
res=(); packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Exit code 11: the jar has no META-INF to leave out.
    unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # The first commit holds androidx.recyclerview.R itself: build that one copy.
  [ "$package" = androidx.recyclerview ] || packages+=("$package")
done
# uCrop 2.2.0 is built on the support library: its names move to AndroidX, as Jetifier does.
python3 jetify.py "$classes" "$aars"
# Resources of the library stand-ins (stubs/res: ScrollCalendar's), with their library's R.
if [ -d stubs/res ]; then
  res+=(-S stubs/res); packages+=(pl.ixralix.scrollcalendar)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" --extra-packages "$extra"
