/*
 * Holds a storage value, e_2, and one g_2.e_2 field per declaration kind: classes, constructors,
 * functions, properties, type aliases, enum entries, nested classes, contracts, type and value
 * parameters, and companions. All but contracts map their key to a List<a_2>.
 */
package app.index

import jalladex.e_2
import jalladex.g_2
import vh.a_2
import vh.b_2
import vh.c_2
import vh.f
import vh.h
import vh.k_2
import vh.m_2
import vh.p_2
import vh.r
import vh.t_2

open class DeclarationIndex(
    val storageManager: e_2,

    unusedIndex: g_2.e_2<k_2, Int>,
    val classes: g_2.e_2<c_2, List<a_2>>,
    val constructors: g_2.e_2<b_2, List<a_2>>,
    val functions: g_2.e_2<h, List<a_2>>,
    val properties: g_2.e_2<m_2, List<a_2>>,
    val typeAliases: g_2.e_2<m_2, List<a_2>>,
    val enumEntries: g_2.e_2<m_2, List<a_2>>,
    val nestedClasses: g_2.e_2<f, List<a_2>>,
    val contracts: g_2.e_2<m_2, a_2.b_2.c_2>,
    val typeParameters: g_2.e_2<t_2, List<a_2>>,
    val valueParameters: g_2.e_2<p_2, List<a_2>>,

    val companions: g_2.e_2<r, List<a_2>>,
)
