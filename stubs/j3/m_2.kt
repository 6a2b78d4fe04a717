// Stands for coil.request.Options (Coil 2, R8-minified name; the options a Fetcher.Factory gets).
package j3

typealias m_2 = coil.request.Options
