// Stands for coil.decode.DataSource (Coil 2, R8-minified name; DISK is read).
package b3

typealias f_2 = coil.decode.DataSource
