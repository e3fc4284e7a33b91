#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (pom.xml), after the AARs were copied to target/aars:
# Arguments: the build directory (default target), the exclusion list (default tools/excluded-sources.txt).
#  1. unpacks each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into
#     target/test-classes); res/ kept for aapt, with aapt 1's <item type="id"> form; UCrop's
#     support-library names turned into AndroidX ones;
#  2. stages src/main/java less the files named in tools/excluded-sources.txt into target/staged/java;
#  3. runs Debian's aapt over src/main/res and every library's res: R classes for the app's and the
#     libraries' packages into target/generated-sources/aapt, the resource apk Robolectric loads into
#     target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
EXCLUDED=${2:-tools/excluded-sources.txt}
mkdir -p $T/classes $T/test-classes $T/aar $T/staged/java $T/generated-sources/aapt

# UCrop 2.2.0 is built on the old support library: its classes (jarjar, which Maven copied into
# $T/jarjar) and its layout get the AndroidX names instead, as Jetifier does in an Android build.
jetify() {
  cat > $T/jarjar/rules.txt <<'EOF'
rule android.support.v7.app.AppCompatActivity androidx.appcompat.app.AppCompatActivity
rule android.support.v7.app.ActionBar androidx.appcompat.app.ActionBar
rule android.support.v7.widget.Toolbar androidx.appcompat.widget.Toolbar
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.app.Fragment androidx.fragment.app.Fragment
rule android.support.annotation.* androidx.annotation.@1
EOF
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$(ls $T/jarjar/*.jar | paste -sd:)" org.pantsbuild.jarjar.Main \
    process $T/jarjar/rules.txt "$1/classes.jar" "$1/androidx.jar"
  mv "$1/androidx.jar" "$1/classes.jar"
  sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' "$1/res/layout/ucrop_activity_photobox.xml"
}

for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -f "$d/.unpacked2" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    case $n in ucrop-*) jetify "$d";; esac
    if [ -d "$d/res" ]; then
      grep -rlE '<id name=' "$d/res" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' || true
      # aapt 1 takes a format on a framework attribute (android:alpha ...) for a second definition
      grep -rlE '<attr format="[^"]*" name="android:' "$d/res" --include='*.xml' | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' || true
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      rm -rf "$d/unpacked"; unzip -q -o "$j" -d "$d/unpacked"
      # two libraries may ship a Kotlin module file of the same name: keep each under its own
      for m in "$d"/unpacked/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$d/unpacked/META-INF/$n-$(basename "$m")"; done
      mkdir -p "$d/cls"; cp -r "$d"/unpacked/. "$d/cls/"; rm -rf "$d/unpacked"
    done
    touch "$d/.unpacked2"
  fi
  out=$T/classes; case $n in monitor-*|espresso-idling-resource-*) out=$T/test-classes;; esac
  [ -d "$d/cls" ] && cp -ru "$d"/cls/. $out/
done

rm -rf $T/staged/java && cp -r src/main/java $T/staged/java
sed -e 's/#.*//' -e '/^\s*$/d' "$EXCLUDED" | (cd $T/staged/java && xargs -r rm -rf --)

res=(-S src/main/res); pkgs=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
# the R packages the code imports besides the manifest's own
pkgs="$pkgs:$(sed -e 's/#.*//' -e '/^\s*$/d' tools/r-packages.txt | paste -sd:)"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/aapt/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/aapt -F $T/resources.ap_
