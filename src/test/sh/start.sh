#!/usr/bin/env bash
# Starts the game stand-in on small game folders and checks what it prints.
cd "$(dirname "$0")/../../.."
w=$(mktemp -d)
v=1.20.1-1.4.5-backport p=com.xy177.minersdelightbridge
md='[[mods]]\nmodId = "miners_delight"\n'

# modern JAR VERSION MODS_TOML, with an asset in two namespaces
modern() {
    rm -rf $w/jar && mkdir -p $w/jar/META-INF $w/jar/assets/miners_delight/lang $w/jar/assets/minecraft "$(dirname $1)"
    printf "$3" > $w/jar/META-INF/mods.toml
    echo '{"a":1}' > $w/jar/assets/miners_delight/lang/en_us.json
    echo b > $w/jar/assets/minecraft/b
    printf "Implementation-Version: $2\nMixinConfigs: a\nFMLModType: MOD\nForceLoadAsMod: true\nFMLCorePlugin: a.C\nTweakClass: a.T\n" > $w/mf
    jar cfm $1 $w/mf -C $w/jar .
}
# start GAME [FLAG], then expect TEXT... in what it printed
start() { out=$(mvn -q exec:java -Dexec.args=$w/$1 $2 2>&1; echo "exit $?"); }
expect() { for text; do grep -qF -- "$text" <<< "$out" || { echo "missing: $text"; echo "$out"; exit 1; }; done; }

# J4: no target, one at another version, two.
mkdir -p $w/none/mods && start none && expect "requires Miner's Delight $v in the mods folder" "exit 1"
modern $w/old/mods/a.jar 1.20.1-1.4.4 "$md"
start old && expect "0 resource-compatible" "requires Miner's Delight $v in the mods folder" "exit 1"
[[ $out != *Container* ]] || expect "no container"
modern $w/two/mods/a.jar $v "$md" && modern $w/two/mods/1.12.2/b.jar $v "$md"
start two && expect "found multiple" "exit 1"

# J1, J3, J5, J6, J7, J9: the target beside a mod that only depends on it.
modern $w/game/mods/target.jar $v "$md"
modern $w/game/mods/addon.jar $v '[[dependencies.addon]]\nmodId = "miners_delight"\n'
start game && expect "Detected 1 modern Miner's Delight candidate(s), 1 resource-compatible" "FML ignored mods: [target.jar]" \
    "manifest-mixin JARs: [$w/game/mods/addon.jar]" "Container miners_delight $v, active true" \
    "SHA-256 $(sha256sum $w/game/mods/target.jar | cut -c1-64 | tr a-f A-F))" "generators: {$p.world.CaveCarrotWorldGenerator@" \
    "miners_delight:copper_pot=class $p.tile.CopperPotTileEntity" "miners_delight:sticky_basket=class $p.tile.StickyBasketTileEntity}" \
    "handlers: [$p.gui.ModGuiHandler@" "Fluids: [milk]" 'TargetResourcePack domains [miners_delight], miners_delight:lang/en_us.json: {"a":1}'

# J2: under Cleanroom the target's entry is rebuilt without manifest mixins and its mappings go.
modern $w/clean/mods/target.jar $v "$md" && modern $w/clean/mods/other.jar $v '[[mods]]\nmodId = "other"\n'
start clean -Dexec.classpathScope=test && expect "FML ignored mods: [target.jar]" "{other=[$w/clean/mods/other.jar]} {$w/clean/mods/other.jar=[other]}"
grep -qE "target.jar, java.util.jar.Attributes@\w+, \[miners_delight], MOD, false, true, false, a.C, a.T]" <<< "$out" || expect "target rebuilt"
echo "start checks passed"
