# Packs target/resources.ap_ under the ids of R.java.
set -e
mkdir -p target/public/values
awk '/ class /{t=$5} / int /{sub(/;/, ""); print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\" />"}
  BEGIN{print "<resources>"} END{print "</resources>"}' \
  src/main/java/com/pelnetix/Laobaan/R.java > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
