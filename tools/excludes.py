#!/usr/bin/env python3
"""Dev helper: edits the exclude list between BEGIN-EXCLUDES/END-EXCLUDES in pom.xml.
usage: excludes.py list | add PATH... | remove PATH...   (paths relative to src/main/java)"""
import re, sys
pom = open('pom.xml').read()
m = re.search(r'(<!--BEGIN-EXCLUDES-->\n)(.*?)(<!--END-EXCLUDES-->)', pom, re.S)
cur = re.findall(r'<exclude name="([^"]+)"/>', m.group(2))
cmd, args = sys.argv[1], [a.replace('src/main/java/', '') for a in sys.argv[2:]]
if cmd == 'list':
    print('\n'.join(cur)); sys.exit()
s = set(cur)
s = s | set(args) if cmd == 'add' else s - set(args)
body = ''.join('<exclude name="%s"/>\n' % p for p in sorted(s))
open('pom.xml', 'w').write(pom[:m.start(2)] + body + pom[m.end(2):])
print(len(s), 'excluded')
