#!/usr/bin/env bash
# Unpacks the androidx AARs (classes into target/classes, res for aapt), builds the bundled
# database res/raw/cesdeng from src/main/sql, and runs Debian's aapt to make R and the resources apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-res/raw" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# The bundled database: every src/main/sql/*.sql in name order.
cat src/main/sql/*.sql | sqlite3 "$T/generated-res/raw/cesdeng.new"
mv "$T/generated-res/raw/cesdeng.new" "$T/generated-res/raw/cesdeng"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$T/generated-res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$extra"
