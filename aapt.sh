#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) from the project dir, after
# maven-dependency-plugin copied every resolved AAR to target/aars/.
# Arguments: extra packages that need an R class too (e.g. the code package).
#  - each AAR's classes.jar (+ libs/*.jar) is unpacked into target/classes (compile + test classpath)
#  - aapt v1 compiles app + AAR resources against the API 29 framework into target/resources.ap_
#    (loaded by Robolectric) and the app's R.java; every library package whose code uses its R
#    class (plus the packages given as arguments) gets an R that inherits the app's R.
set -eu
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "aapt.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res="" pkgs=""
for p in "$@"; do pkgs="$pkgs:$p"; done
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # AAR resources were merged by aapt2; make them digestible for aapt v1: the <id name=".."/>
    # shorthand, format= on android: attrs inside declare-styleable, forward @id/ references.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id (name="[^"]*") */>#<item type="id" \1/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res="$res -S $d/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # an R class is needed only for packages whose compiled code refers to it
  if unzip -p "$d/classes.jar" | grep -aqF "$(echo "$pkg" | tr . /)/R\$"; then pkgs="$pkgs:$pkg"; fi
done
assets=""; if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
# shellcheck disable=SC2086
aapt package -f -m --no-crunch --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Library R classes: empty subclasses of the app's R classes (the JVM resolves their static
# fields through the superclass), far cheaper for aapt/kotlinc/javac than full copies.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
R="$T/generated-sources/r/$(echo "$app" | tr . /)/R.java"
sed -i 's/public static final class /public static class /' "$R"
types=$(sed -n 's/^ *public static class \([a-z_]*\) *{.*/\1/p' "$R")
for pkg in $(echo "${pkgs#:}" | tr : ' '); do
  dir="$T/generated-sources/r/$(echo "$pkg" | tr . /)"; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
