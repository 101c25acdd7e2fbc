/*
 * Wraps the tk.mybatis Mapper operations in default methods that log each call at info level on
 * entry and exit and log arguments and results at debug level. Read methods return the underlying
 * result unchanged. The insert, update and delete wrappers check the affected-row count and, when
 * it is zero or negative, log an error and pass a DATABASE_*_ERROR message to
 * CustomException.throwx. Callers use the PO-suffixed or get-prefixed names; the inherited Mapper
 * methods stay callable directly, without logging or checks.
 */
package boot.support.db;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.entity.Example;

public interface IBasicMapper<PO extends IBasicPO> extends Mapper<PO> {
    
    /**
     * Interface fields are implicitly static, so every mapper extending this interface shares one
     * logger named after IBasicMapper.
     */
    static final Logger log = LoggerFactory.getLogger(IBasicMapper.class);

    /**
     * Info lines join this prefix, the method name and a suffix, for example "Basic Mapper
     * Execute: getAll Start".
     */
    static final String EXECUTE = "Basic Mapper Execute: ";
    
    static final String EXECUTE_START = " Start";
    
    static final String EXECUTE_END = " End";
    
    /**
     * The error text is appended directly after this prefix, with no separator added.
     */
    static final String EXECUTE_ERROR = "Basic Mapper Execute Error";
    
    /**
     * 根据主键获取一条数据库记录
     * 
     * @param id        主键
     * @return Entity
     */
    public default PO getByPrimaryKey(Object id) {
        
        // If the underlying call throws, the matching End line is never logged, so a Start without
        // an End marks a failed call.
        log.info(EXECUTE + "getByPrimaryKey" + EXECUTE_START);
        log.debug("id = {}", id);
        
        // A key with no matching row yields null, which is returned as is; use
        // getAndCheckByPrimaryKey when absence must be an error.
        PO po = selectByPrimaryKey(id);
        
        log.debug("Result = {}", po);
        log.info(EXECUTE + "getByPrimaryKey" + EXECUTE_END);
        return po;
    }
    
    /**
     * 根据主键获取一条数据库记录，并且检查不能为空
     * 
     * @param id        主键
     * @param exceptionMessage 返回异常的错误描述信息
     * @return Entity
     * @throws CustomException
     */
    public default PO getAndCheckByPrimaryKey(Object id, String exceptionMessage) throws CustomException {
        
        log.info(EXECUTE + "getAndCheckByPrimaryKey" + EXECUTE_START);
        log.debug("id = {}", id);
        
        PO po = selectByPrimaryKey(id);
        
        log.debug("Result = {}", po);

        // The caller's exceptionMessage is passed along as extra detail with the
        // DATABASE_QUERY_COUNT_EMPTY message, letting each caller say which record was missing.
        if (Objects.isNull(po)) {
            CustomException.throwx(CustomExceptionMessage.DATABASE_QUERY_COUNT_EMPTY, exceptionMessage);
        }
        
        log.info(EXECUTE + "getAndCheckByPrimaryKey" + EXECUTE_END);
        return po;
    }
    
    /**
     * 根据条件，获取唯一一条数据库记录
     * 
     * @param example
     * @return Entity
     */
    public default PO getOneByExample(Example example) {
        
        log.info(EXECUTE + "getOneByExample" + EXECUTE_START);
        
        // MyBatis single-row selects return null when nothing matches and throw when more than one
        // row matches, so the example should identify at most one record.
        PO po = selectOneByExample(example);
        
        log.debug("Result = {}", po);
        log.info(EXECUTE + "getOneByExample" + EXECUTE_END);
        return po;
    }
    
    /**
     * 根据条件，获取数据库记录
     * 
     * @param example
     * @return Entities
     */
    public default List<PO> getByExample(Example example) {
        
        log.info(EXECUTE + "getByExample" + EXECUTE_START);
        
        List<PO> list = selectByExample(example);
        
        // The null guard lets the size be logged as 0 rather than failing with a
        // NullPointerException inside the log call.
        log.debug("Result Data Size= {}", list == null ? 0 : list.size());
        log.debug("Result Data = {}", list);
        log.info(EXECUTE + "getByExample" + EXECUTE_END);
        return list;
    }
    
    /**
     * 查询数据库表的所有数据
     * 
     * @return Entities
     */
    public default List<PO> getAll() {
        
        log.info(EXECUTE + "getAll" + EXECUTE_START);
        
        // Loads every row of the table at once; the debug line below then renders the whole list.
        List<PO> list = selectAll();
        
        log.debug("Result Data Size= {}", list == null ? 0 : list.size());
        log.debug("Result Data = {}", list);
        log.info(EXECUTE + "getAll" + EXECUTE_END);
        return list;
    }
    
    /**
     * 根据条件，获取数据库记录的总量
     * 
     * @param example
     * @return Int count
     */
    public default int getCountByExample(Example example) {
        
        log.info(EXECUTE + "getCountByExample" + EXECUTE_START);
        
        // Counts matching rows in the database instead of loading them, so it is the cheaper
        // choice when only the number is needed.
        int count = selectCountByExample(example);

        log.debug("Result = {}", count);
        log.info(EXECUTE + "getCountByExample" + EXECUTE_END);
        return count;
    }
    
    /**
     * 保存Record
     * 
     * @param record
     * @throws CustomException
     */
    public default int insertPO(PO record) throws CustomException {
        
        log.info(EXECUTE + "insertPO" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        int result = insert(record);
        
        // A single-row insert normally reports 1, so 0 means nothing was written; the error is
        // logged before throwx so the failure is recorded even if a caller catches the exception.
        if (result <= 0) {
            String error = "Cannot insert at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_INSERT_ERROR);
        }
        
        log.info(EXECUTE + "insertPO" + EXECUTE_END);
        return result;
    }
    
    /**
     * 保存Record
     * 
     * @param record
     * @throws CustomException
     */
    public default int insertPOSelective(PO record) throws CustomException {
        
        log.info(EXECUTE + "insertPOSelective" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        // Unlike insertPO, the selective form writes only non-null properties, leaving other
        // columns to their database defaults.
        int result = insertSelective(record);
        
        if (result <= 0) {
            String error = "Cannot insert at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_INSERT_ERROR);
        }
        
        log.info(EXECUTE + "insertPOSelective" + EXECUTE_END);
        return result;
    }
    
    /**
     * 根据Id更新Record
     * 
     * @param record
     * @return Int
     */
    public default int updatePOByPrimaryKey(PO record) throws CustomException {
        
        log.info(EXECUTE + "updatePOByPrimaryKey" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        // This writes every mapped column, including properties that are null; a key matching no
        // row returns 0 and ends in DATABASE_UPDATE_ERROR, so this cannot serve as an
        // update-if-present.
        int result = updateByPrimaryKey(record);
        
        if (result <= 0) {
            String error = "Cannot update at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_UPDATE_ERROR);
        }
        
        log.info(EXECUTE + "updatePOByPrimaryKey" + EXECUTE_END);
        return result;
    }
    
    /**
     * 根据Id更新Record
     * 
     * @param record
     * @return Int
     */
    public default int updatePOByPrimaryKeySelective(PO record) throws CustomException {
        
        log.info(EXECUTE + "updatePOByPrimaryKeySelective" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        // Null properties are skipped here, so only the fields set on the record change.
        int result = updateByPrimaryKeySelective(record);
        
        if (result <= 0) {
            String error = "Cannot update at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_UPDATE_ERROR);
        }
        
        log.info(EXECUTE + "updatePOByPrimaryKeySelective" + EXECUTE_END);
        return result;
    }
    
    /**
     * 更新Records
     * 
     * @param record
     * @param example 示例
     * @return Int
     */
    public default int updatePOByExample(PO record, Example example) throws CustomException {
        
        log.info(EXECUTE + "updatePOByExample" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        // The result counts all rows matched by the example, for example 3 when three rows fit the
        // criteria; an example matching nothing raises DATABASE_UPDATE_ERROR.
        int result = updateByExample(record, example);
        
        if (result <= 0) {
            String error = "Cannot update at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_UPDATE_ERROR);
        }

        log.info(EXECUTE + "updatePOByExample" + EXECUTE_END);
        return result;
    }
    
    /**
     * 更新Records
     * 
     * @param record
     * @param example 示例
     * @return Int
     */
    public default int updatePOByExampleSelective(PO record, Object example) throws CustomException {
        
        log.info(EXECUTE + "updatePOByExampleSelective" + EXECUTE_START);
        log.debug("PO = {}", record);
        
        // The example is typed Object here and handed straight to the selective update without any
        // type check.
        int result = updateByExampleSelective(record, example);
        
        if (result <= 0) {
            String error = "Cannot update at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_UPDATE_ERROR);
        }
        
        log.info(EXECUTE + "updatePOByExampleSelective" + EXECUTE_END);
        return result;
    }

    /**
     * 根据主键删除数据库记录
     * 
     * @param id        主键
     * @return Int
     * @throws CustomException
     */
    public default int deletePOByPrimaryKey(Object id) throws CustomException {

        // Unlike the read methods, the id is not logged at debug level here.
        log.info(EXECUTE + "deletePOByPrimaryKey" + EXECUTE_START);

        // Deleting a key that does not exist returns 0 and raises DATABASE_DELETE_ERROR; call
        // existsPOWithPrimaryKey first when absence is acceptable.
        int result = deleteByPrimaryKey(id);

        if (result <= 0 ) {
            String error = "Cannot delete at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_DELETE_ERROR);
        }

        log.info(EXECUTE + "deletePOByPrimaryKey" + EXECUTE_END);
        return result;
    }
    
    /**
     * 根据条件删除多行数据库记录
     * 
     * <pre><code>
     * Example example = new Example(DepartmentPO.class);
     * Criteria criteria = example.createCriteria();
     * criteria.andEqualTo(DepartmentDTO.deptNo, xxxxxxx);
     * criteria.andEqualTo(DepartmentDTO.deptName, xxxxxxx);
     * int numberOfDeletions = departmentMapper.deletePOByExample(example);
     * </code></pre>
     * 
     * @param example
     * @return Int
     * @throws CustomException
     */
    public default int deletePOByExample(Example example) throws CustomException {

        log.info(EXECUTE + "deletePOByExample" + EXECUTE_START);

        // As with the other write wrappers, 0 deleted rows is treated as a failure rather than a
        // no-op.
        int result = deleteByExample(example);

        if (result <= 0) {
            String error = "Cannot delete at least one piece of data";
            log.error(EXECUTE_ERROR + error);
            CustomException.throwx(CustomExceptionMessage.DATABASE_DELETE_ERROR);
        }

        log.info(EXECUTE + "deletePOByExample" + EXECUTE_END);
        return result;
    }

    /**
     * 判断Id 是否存在
     * 
     * @param id
     * @return Boolean
     */
    public default boolean existsPOWithPrimaryKey(Object id) {
        
        log.info(EXECUTE + "existsPOWithPrimaryKey" + EXECUTE_START);
        
        // Neither the id nor the boolean result is written to the debug log, only the Start and
        // End lines.
        boolean result = existsWithPrimaryKey(id);

        log.info(EXECUTE + "existsPOWithPrimaryKey" + EXECUTE_END);
        return result;
    }

}
