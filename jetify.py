#!/usr/bin/env python3
"""Moves the support-library names that a library built before AndroidX uses (uCrop 2.2.0, the
newest uCrop Maven Central serves) to their AndroidX names, as Android's Jetifier does: in the
constant pool of every class file under a folder, and in the layout XML under the given resource
folders. Names of other libraries are left alone.
Usage: jetify.py <classes dir> [<res dir>...]
"""
import os
import re
import struct
import sys

MAPPING = {
    'android/support/annotation/ColorInt': 'androidx/annotation/ColorInt',
    'android/support/annotation/FloatRange': 'androidx/annotation/FloatRange',
    'android/support/annotation/IdRes': 'androidx/annotation/IdRes',
    'android/support/annotation/IntRange': 'androidx/annotation/IntRange',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
# A whole class name: not followed by more of a name (a nested class keeps its "$" part).
NAMES = re.compile('(' + '|'.join(re.escape(name) for name in MAPPING) + r')(?![A-Za-z0-9_/])')
DOTTED = re.compile('(' + '|'.join(re.escape(name.replace('/', '.')) for name in MAPPING) + r')(?![A-Za-z0-9_.])')
# Bytes each constant pool tag takes after the tag byte (1, Utf8, is read by its length).
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_class(data):
    """The class file with its Utf8 constants renamed, or None when it names none of MAPPING."""
    count = struct.unpack('>H', data[8:10])[0]
    out, at, index, changed = [data[:10]], 10, 1, False
    while index < count:
        tag = data[at]
        if tag == 1:
            length = struct.unpack('>H', data[at + 1:at + 3])[0]
            text = data[at + 3:at + 3 + length].decode('latin-1')
            renamed = NAMES.sub(lambda m: MAPPING[m.group(1)], text)
            changed |= renamed != text
            encoded = renamed.encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(encoded)) + encoded)
            at += 3 + length
        else:
            out.append(data[at:at + 1 + SIZES[tag]])
            at += 1 + SIZES[tag]
        # Long and Double constants take two slots.
        index += 2 if tag in (5, 6) else 1
    return b''.join(out) + data[at:] if changed else None


def main():
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith('.class'):
                continue
            with open(path, 'rb') as f:
                data = f.read()
            if b'android/support/' in data:
                renamed = jetify_class(data)
                if renamed is not None:
                    with open(path, 'wb') as f:
                        f.write(renamed)
    for res in sys.argv[2:]:
        for root, _, files in os.walk(res):
            for name in files:
                path = os.path.join(root, name)
                if name.endswith('.xml'):
                    with open(path, encoding='utf-8', errors='surrogateescape') as f:
                        text = f.read()
                    renamed = DOTTED.sub(lambda m: MAPPING[m.group(1).replace('.', '/')].replace('/', '.'), text)
                    if renamed != text:
                        with open(path, 'w', encoding='utf-8', errors='surrogateescape') as f:
                            f.write(renamed)


if __name__ == '__main__':
    main()
