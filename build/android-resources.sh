#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path and links their
# resources with the app's, through Debian's aapt2, into R (package com.google.android.greetings, and
# each library's own R) and target/app-resources.apk, which Robolectric finds via test_config.properties.
# Arguments: the folder the AARs were copied into; the path of androidx.test:monitor's AAR.
set -euo pipefail
aars=$1
monitor=$2
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
work=$target/aar
apk=$target/app-resources.apk
gen=$target/generated-sources/r
config=$target/test-classes/com/android/tools/test_config.properties
framework=$target/framework/android-all.jar

newer=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aars" "$0" -newer "$apk" 2>/dev/null | head -1 || true)
if [ -f "$apk" ] && [ -f "$config" ] && [ -d "$target/classes/androidx" ] && [ -z "$newer" ]; then
  exit 0
fi

rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes" "$(dirname "$config")"
packages=()
links=()
for aar in "$aars"/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt2 knows no <macro>: put each macro's value where it is used, then drop the macros.
    if grep -rqs '<macro ' "$dir/res/values"; then
      find "$dir/res" -name '*.xml' | perl -e '
        my @files = map { chomp; $_ } <STDIN>; my %m;
        for (grep { m{/values/} } @files) { local $/; open F, $_; my $t = <F>; $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
        for my $f (@files) { local $/; open F, $f; my $t = <F>; close F; my $o = $t;
          $t =~ s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g; 1 while $t =~ s/\@macro\/([\w.]+)/$m{$1}/g;
          if ($t ne $o) { open F, ">", $f; print F $t; close F } }'
    fi
    # It crashes on a reference written on a line of its own (joined here to its element), and on the
    # framework's sym_def_app_icon in android-all's table (that one item is left out).
    perl -0pi -e 's/>\s*\n\s*(@[\w\/.:]+)\s*\n\s*</>$1</g; s/[ \t]*<item [^>]*>\@android:drawable\/sym_def_app_icon<\/item>\n//g' \
      "$dir"/res/values*/*.xml
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    links+=(-R "$dir/res.zip")
  fi
done
unzip -q -o "$monitor" classes.jar -d "$work/monitor"
unzip -q -o "$work/monitor/classes.jar" -d "$target/test-classes"

aapt2 compile --dir "$base/src/main/res" -o "$work/app-res.zip"
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.google.android.greetings' | sort -u | paste -sd:)
aapt2 link -o "$apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$gen" --custom-package com.google.android.greetings --extra-packages "$extra" \
  --auto-add-overlay --no-version-vectors "${links[@]}" -R "$work/app-res.zip" 2> >(grep -v "Unknown chunk type '200'" >&2)

cat > "$config" <<PROPS
android_resource_apk=$apk
android_custom_package=com.google.android.greetings
PROPS
