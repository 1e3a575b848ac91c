# Unpacks each AAR's classes.jar into target/classes and makes its R class from R.txt.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
for a in dependency/*; do
  n=$((n + 4096))
  unzip -qo $a -d x$n
  unzip -qo x$n/classes.jar -d classes
  [ -s x$n/R.txt ] || continue
  awk -v n=$n "BEGIN { print \"package $(grep -o 'package="[^"]*' x$n/AndroidManifest.xml | cut -c10-); final class R {\" }"'
    $2 != t { if (t) print "}"; t = $2; print "public static class " t "{" }
    { print "public static " $1 " " $3 "=" ($1 == "int[]" ? substr($0, index($0, "{")) : $2 == "styleable" ? $4 : 2130706432 + ++n) ";" }
    END { print "}}" }' x$n/R.txt > R$n.java
done
javac -d classes R*.java
