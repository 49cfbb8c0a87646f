/*
 * Its constructor adds one mapper, the only one registered here, and MergedDataBinderMapper
 * answers lookups through it.
 */
package android.databinding;

/**
 * The mapper DataBindingUtil starts from: the app module's mapper, which brings in the mappers it
 * depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torberio.scoop.DataBinderMapperImpl());
  }
}
