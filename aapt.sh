#!/usr/bin/env bash
# Unpacks the libraries' AARs (classes into target/classes, resources beside them) and makes R and
# target/resources.ap_ with Debian's aapt, which knows no res/navigation and some aapt2 forms.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/gen
if [ ! -f $T/aar/.done ]; then
  for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    mkdir -p "$d"; unzip -qq -o "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes; done
    if [ -d "$d/res" ]; then
      # aapt v1: <id name=…/> is <item type="id" …/>, no format= on android: attrs, ids defined at first use.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  for a in $T/test-aars/*.aar; do
    unzip -qq -o -p "$a" classes.jar > $T/gen/test.jar && unzip -qq -o $T/gen/test.jar -d $T/test-classes
  done
  touch $T/aar/.done
fi
# The app's resources, navigation graphs moved to xml/.
rm -rf $T/res && mkdir -p $T/res && cp -r src/main/res $T/res/app
if [ -d $T/res/app/navigation ]; then mkdir -p $T/res/app/xml && mv $T/res/app/navigation/* $T/res/app/xml/ && rmdir $T/res/app/navigation; fi
# References to the graphs (@navigation/name, e.g. a NavHostFragment's navGraph) follow them to xml/.
grep -rl '@navigation/' $T/res/app | xargs -r sed -i 's#@navigation/#@xml/#g'
libs=(); pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && libs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf $T/gen/r && mkdir -p $T/gen/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res/app "${libs[@]}" \
  -I $FRAMEWORK -J $T/gen/r -F $T/resources.ap_
R=$T/gen/r/com/norrevel/business/R.java
# R.navigation, for the graphs that now stand in xml/.
if [ -d src/main/res/navigation ]; then
  { echo '    public static final class navigation {'
    for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml)
      echo "        public static final int $n = xml.$n;"; done
    echo '    }'; } > $T/gen/nav.txt
  sed -i '$d' $R && cat $T/gen/nav.txt >> $R && echo '}' >> $R
fi
types=$(sed -n 's/^    public static final class \([a-z_]*\) {/\1/p' $R)
# Each library's R: its types extend the app's, whose ids they share.
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.norrevel.business ] && continue
  f=$T/gen/r/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.norrevel.business.R.$t {}"; done
    echo "}"; } > "$f"
done
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' $R
cp -r $T/gen/r/. $T/staged-src/
