#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the unpacked AARs' classes on the class path, links the
# app's resources with theirs through Debian's aapt, and writes R, the Robolectric test config,
# the hosts file and the certificate that let the stand-in servers of stubs/ answer the code's URLs.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=() packages=
for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    [[ -f $target/aars/$name/AndroidManifest.xml ]] || unzip -qo "$file" -d "$target/aars/$name"
done
for aar in "$target"/aars/*/; do
    dest="$target/classes"
    [[ $aar == */monitor/ ]] && dest="$target/test-libs"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$dest"
    done
    if [[ -d ${aar}res ]] && [[ -n $(ls -A "${aar}res") ]]; then
        # aapt v1 wants <item type="id"> where newer AARs write <id>
        find "${aar}res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
        res_args+=(-S "${aar}res")
        packages+=${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
    fi
done
[[ -d $base/src/main/assets ]] && res_args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.selsaria.idphoto
CONFIG
hosts="api.vendor.example api.photo-spec.example api.app.example apicall.id-photo-verify.com leqi-public.oss-cn-shanghai.aliyuncs.com"
echo "127.0.0.1 $hosts" > "$target/hosts"
if [[ ! -f $target/stubs.jks ]]; then
    keytool -genkeypair -keystore "$target/stubs.jks" -storepass changeit -keypass changeit -alias stubs \
        -keyalg RSA -dname CN=apicall.id-photo-verify.com \
        -ext SAN=dns:apicall.id-photo-verify.com,dns:leqi-public.oss-cn-shanghai.aliyuncs.com \
        -validity 3650 > /dev/null 2>&1
fi
