#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aars/.
# 1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and surefire see them;
# 2. runs Debian's aapt over the app's res plus every AAR's res (patched for aapt 1): R for the app and every
#    AAR package whose classes use an R,
#    and a resource apk for Robolectric;
# 3. writes com/android/tools/test_config.properties, which tells Robolectric where the apk and manifest are.
set -euo pipefail
BASE=$1; PKG=$2; MORE=${3:-}
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r; CLS=$T/classes; CFG=$T/test-classes/com/android/tools
rm -rf "$GEN" "$T/aar-res" "$T/aar"; mkdir -p "$GEN" "$CLS" "$CFG" "$T/aar-res" "$T/aar"
S=(); P=(); A=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLS"; fi
  done
  # AAR assets go into the apk as a Gradle build merges them (pdfbox-android reads its fonts there)
  if [ -d "$d/assets" ]; then A+=(-A "$d/assets"); fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && P+=("$p")
  if [ -d "$d/res" ]; then
    # aapt 1 (API 29) fixes: drop newer android: attributes (lStar); <id name=> -> <item type="id">;
    # no format= on android: attrs inside declare-styleable; inline aapt2 <macro>s, then drop them;
    # "@id/x" -> "@+id/x" (aapt 1 refuses forward references); drop -v30+ folders (they name API 30+ resources).
    r=$T/aar-res/$n; cp -r "$d/res" "$r"; rm -rf "$r"/*-v3[0-9]*
    grep -ho '<macro name="[^"]*">[^<]*</macro>' "$r"/values*/*.xml 2>/dev/null | sed -E 's/[&|]/\\&/g' \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > "$r.sed" || true
    find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$r.sed" \
      -e '/<attr name="android:lStar"[^>]*\/>/d' -e 's/ android:lStar="[^"]*"//g' \
      -e 's#<id name="([^"]*)"( */>)#<item type="id" name="\1"\2#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e '/<macro name=.*<\/macro>/d' -e 's#"@id/#"@+id/#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
    S+=(-S "$T/aar-res/$n")
  fi
done
RES=(-S "$BASE/src/main/res"); [ -d "$BASE/src/main/assets" ] && RES+=(-A "$BASE/src/main/assets")
# R classes only for the AAR packages whose classes use them (apps' R would otherwise be ~170 MB of source)
USED=$(grep -rhoa '[A-Za-z0-9_/]*/R\$[a-z]*' "$CLS" | sed 's#/R\$.*##; s#/#.#g' | sort -u)
EXTRA=$(printf '%s\n' "${P[@]}" | sort -u | grep -vx "$PKG" | grep -Fx "$USED" | paste -sd: || true)
# packages of stand-in code whose callers read its R (stubs/ has no resources of its own)
[ -n "$MORE" ] && EXTRA=$EXTRA:$MORE
aapt package -f -m --auto-add-overlay -I "$FW" -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${S[@]}" "${A[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# drop javadoc; core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar, dropped above: alias it to app:lStar
APP_R=$GEN/${PKG//.//}/R.java
sed -i -E -e '/^ *\/\*\*/,/\*\//d' -e 's/^( *public static )final class /\1class /' \
  -e 's/^( *public static final int ColorStateListItem_lStar = ([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' "$APP_R"
# each library R: empty subclasses of the app's R classes (the JVM finds static fields in superclasses)
INNER=$(grep -oE '^ *public static class [a-z_]+' "$APP_R" | awk '{print $4}')
for r in $(find "$GEN" -name R.java); do
  [ "$r" = "$APP_R" ] && continue
  p=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  { echo "package $p;"; echo "public final class R {"
    for c in $INNER; do echo "  public static final class $c extends $PKG.R.$c {}"; done; echo "}"; } > "$r"
done
# compile the R classes here, once: as sources they would slow kotlinc and javac down
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 17 -d "$CLS" $(find "$GEN" -name R.java)
# javac inlines R's constants: when the ids change, make maven-compiler recompile everything
if ! cmp -s "$APP_R" "$T/R.java.last"; then rm -rf "$T/maven-status"; cp "$APP_R" "$T/R.java.last"; fi
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
