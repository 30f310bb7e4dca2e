#!/bin/bash
# Generates R.java with Debian's aapt (v1) from src/main/res and the AARs' res, packs the resource
# APK that Robolectric's binary resources mode reads, writes test_config.properties, and puts every
# AAR's classes.jar into target/classes. Args: basedir, target dir.
set -euo pipefail
BASEDIR="$1"; TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR_DIR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" -J "$GEN"
      -F "$TARGET/resources.ap_" -S "$BASEDIR/src/main/res")
# assets: src/main/assets plus databases/territorydb.db built from src/main/territory/territorydb.sql
ASSETS="$TARGET/assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS/databases"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"
python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.commit()' \
  "$BASEDIR/src/main/territory/territorydb.sql" "$ASSETS/databases/territorydb.db"
args+=(-A "$ASSETS")
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AAR_DIR/$n"; unzip -qo "$f" -d "$AAR_DIR/$n"
done
# aapt2-era syntax that aapt v1 does not take, rewritten in this copy only
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e '/<attr name="android:lStar"\/>/d' {} +
find "$AAR_DIR" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
pkgs=()
for d in $(ls -d "$AAR_DIR"/*/ | sort); do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
aapt "${args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# androidx.core 1.9 reads ColorStateListItem_android_lStar: give it the slot of the app attribute lStar
find "$GEN" -name R.java -exec sed -i 's#^\( *public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9]*\);\)#\1\n        public static final int ColorStateListItem_android_lStar=\3;#' {} +
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.renretor.chipsakti
PROPS
mkdir -p "$TARGET/classes"
for j in "$AAR_DIR"/*/classes.jar "$AAR_DIR"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes" -x "META-INF/MANIFEST.MF" >/dev/null 2>&1 || true
done
exit 0
