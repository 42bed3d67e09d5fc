/*
 * Keeps dependency providers in a map whose string key is built from each definition's primary
 * type, qualifier and scope qualifier, alongside sets of listeners and scopes and a history list.
 * register never replaces an existing key, while putFactory replaces one only when told to
 * override. Two registries compare by a random id made for each instance.
 */
package app.registry

import helpers.IntentHelper
import di.provider.BaseProvider
import di.provider.SingleProvider
import mapping.MappingKeys
import scope.ScopeQualifier
import java.util.UUID

internal class InstanceRegistry(val debug: Boolean = false) {
	private val instanceId = UUID.randomUUID().toString()
	val listeners = hashSetOf<SingleProvider<*>>()
	val factories = hashMapOf<String, BaseProvider<*>>()
	val scopes = hashSetOf<ScopeQualifier>()
	@PublishedApi internal val history = arrayListOf<Any?>()

	fun register(factory: BaseProvider<*>) {
		factory.definition.apply {
			// Passes override as false, so a second provider under the same key goes to
			// IntentHelper.overrideError and the first one stays.
			putFactory(MappingKeys.mappingKey(primaryType, qualifier, scopeQualifier), factory, false)
		}
	}

	fun addListener(listener: SingleProvider<*>) {
		listeners.add(listener)
	}

	fun putFactory(
		mapping: String,
		factory: BaseProvider<*>,
		override: Boolean,
	) {
		// An existing mapping may only be replaced when overriding is allowed
		if (override || !factories.containsKey(mapping)) factories[mapping] = factory
		else IntentHelper.overrideError(factory, mapping)
	}

	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other is InstanceRegistry -> instanceId == other.instanceId
			else -> false
		}
	}

	override fun hashCode(): Int = instanceId.hashCode()
}
